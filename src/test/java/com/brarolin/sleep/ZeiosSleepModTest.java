/*
 * Drives the sleep mod through its wake-up event: each test sets up time, weather, blocks, light,
 * pets or armor around BED, then calls wake, which fires STOP_SLEEPING and turns the effects the
 * mod granted into an effect-to-duration map. The config file is state shared by all tests: start
 * deletes it and starts the mods once, config rewrites it and reloads SleepConfig, and
 * restoreDefaults writes "{}" after each test, so each test begins with every field missing, which
 * the tests expect to mean defaults. Nested test classes use the enclosing instance's level and
 * player, which JUnit creates anew for each test.
 */
package com.brarolin.sleep;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.GameExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** The mod's jobs, started from its fabric.mod.json entrypoint and woken through the game's event. */
class ZeiosSleepModTest {
    /**
     * Resolved against the working directory; config and saved write and read this file directly.
     */
    static final Path CONFIG = Path.of("config", "zeios_sleep.json");
    /**
     * The three numeric fields, in the order saved lists them; their defaults are checked as 1200,
     * 600 and 5.
     */
    static final String[] NUMBERS = {"buffDuration", "beaconBonusDuration", "nearbySearchRadius"};
    static final class_2338 BED = new class_2338(0, 64, 0);

    final class_3218 level = new class_3218();
    final class_3222 player = new class_3222(level, BED);

    /**
     * Baseline that earns nothing: day time 24000 is tick 0 of a day, inside the dawn window, food
     * 19 is one short of full and health 10 is below the stub's maxHealth of 20, so each test adds
     * only the condition it checks.
     */
    ZeiosSleepModTest() {
        level.dayTime = 24000;
        player.food.foodLevel = 19;
        player.health = 10;
    }

    @BeforeAll
    static void start() throws Exception {
        // Deleting first makes the mod's startup write a fresh file, whose defaults the first test
        // reads.
        Files.deleteIfExists(CONFIG);
        GameExample.startMods();
    }

    @AfterEach
    void restoreDefaults() throws Exception {
        // Writing "{}" and reloading undoes any settings a test changed, since every field is then
        // missing.
        config("{}");
    }

    static void config(String json) throws Exception {
        Files.writeString(CONFIG, json);
        SleepConfig.load();
    }

    static String saved(String... fields) throws Exception {
        JsonObject saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        // Fields print through JsonElement.toString, so numbers appear bare, as in "[1200, 600,
        // 5]", and a missing field prints null.
        return List.of(fields).stream().map(saved::get).toList().toString();
    }

    Map<class_1294, Integer> wake() throws Exception {
        // Clearing first limits the result to this wake-up, because the stub player only ever
        // appends.
        player.effects.clear();
        player.actionBar.clear();
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, BED);
        for (class_2561 message : player.actionBar) {
            // text falls back to the key when en_us.json lacks it, so this fails for any message
            // without a translation.
            assertNotEquals(message.key(), GameExample.text(message));
        }
        // An effect granted twice keeps only its last duration in this map.
        Map<class_1294, Integer> durations = new EnumMap<>(class_1294.class);
        for (class_1293 effect : player.effects) {
            durations.put(effect.effect(), effect.duration());
        }
        return durations;
    }

    void put(class_2248 block, int dx, int dy, int dz) {
        level.blocks.put(BED.method_10069(dx, dy, dz), new class_2680(block));
    }

    /**
     * Always at +1 x, so a second call replaces the first campfire.
     */
    void campfire(boolean lit) {
        level.blocks.put(BED.method_10069(1, 0, 0),
                new class_2680(class_2246.field_17350, Map.of(class_3922.field_17352, lit)));
    }

    /**
     * Two flowers sit at bed height one block away; dy moves only the third, letting tests put it
     * inside or outside the vertical reach.
     */
    void flowers(int dy) {
        put(class_2246.field_10449, -1, 0, 0);
        put(class_2246.field_10449, 0, 0, 1);
        put(class_2246.field_10449, 0, dy, -1);
    }

    @Test
    void startWritesTheDefaultsAndAWakeUpAtDawnGivesABonus() throws Exception {
        assertEquals("[1200, 600, 5]", saved(NUMBERS));
        // Splitting on ": true" gives one more piece than there are matches, so 8 means eight
        // fields were written as true.
        assertEquals(8, Files.readString(CONFIG).split(": true").length - 1);
        player.food.foodLevel = 20;
        assertEquals(Map.of(class_1294.field_5924, 1200), wake());
        assertEquals(List.of(new class_2561("zeios_sleep.bonus.full_hunger")), player.actionBar);
    }

    @Test
    void aWakeUpOutsideTicks0To100OfTheDayGivesNothing() throws Exception {
        player.food.foodLevel = 20;
        // 48100 % 24000 is 100, the last tick of the window; 48101 gives 101 and nothing.
        level.dayTime = 48100;
        assertEquals(Map.of(class_1294.field_5924, 1200), wake());
        level.dayTime = 48101;
        assertEquals(Map.of(), wake());
    }

    @Test
    void anEntityThatIsNotAPlayerGetsNothing() {
        // The test only checks that the listener returns without an exception for an entity that
        // is not a player.
        assertDoesNotThrow(() -> EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(new class_1493(BED), BED));
    }

    @Nested
    class ConfigFile {
        @Test
        void outOfRangeValuesArePulledInAndWrittenBack() throws Exception {
            // Each value is clamped: 9000 down to 6000, -5 up to 0, 0 up to 1; the next file shows
            // the other ends, 100 up to 200, 7000 down to 6000 and 40 down to 16.
            config("{\"buffDuration\": 9000, \"beaconBonusDuration\": -5, \"nearbySearchRadius\": 0}");
            assertEquals("[6000, 0, 1]", saved(NUMBERS));
            config("{\"buffDuration\": 100, \"beaconBonusDuration\": 7000, \"nearbySearchRadius\": 40}");
            assertEquals("[200, 6000, 16]", saved(NUMBERS));
        }

        @Test
        void aSwitchTurnsItsBonusOffAnEmptyOrBrokenFileKeepsItAndAMissingFieldTakesTheDefault() throws Exception {
            campfire(true);
            config("{\"enableCampfireBonus\": false}");
            // Empty text and a mistyped field both leave the loaded settings as they were, so the
            // campfire switch stays off through them.
            config("");
            config("{\"buffDuration\": \"long\"}");
            assertEquals(Map.of(), wake());
            // This file lacks enableCampfireBonus, so the switch falls back to on and the lit
            // campfire gives fire resistance for the new 2400 ticks.
            config("{\"buffDuration\": 2400}");
            assertEquals(Map.of(class_1294.field_5918, 2400), wake());
        }
    }

    @Nested
    class PrimaryBonus {
        @Test
        void aStormWinsOverFoodHealthAndLight() throws Exception {
            level.thundering = true;
            player.food.foodLevel = 20;
            player.health = 20;
            // Thunder outranks full food, full health and light 15, each of which alone would give
            // another effect.
            level.blockLight.put(BED, 15);
            assertEquals(Map.of(class_1294.field_5910, 1200), wake());
        }

        @Test
        void aFullFoodBarWinsOverHealthAnd19FallsThrough() throws Exception {
            player.food.foodLevel = 20;
            player.health = 20;
            assertEquals(Map.of(class_1294.field_5924, 1200), wake());
            player.food.foodLevel = 19;
            // With food 19 and health still full, resistance wins over the speed that light 15
            // would give.
            level.blockLight.put(BED, 15);
            assertEquals(Map.of(class_1294.field_5907, 1200), wake());
        }

        @Test
        void blockLightOf8GivesSpeedAnd7Nothing() throws Exception {
            // 8 is the lowest block light that counts.
            level.blockLight.put(BED, 8);
            assertEquals(Map.of(class_1294.field_5904, 1200), wake());
            level.blockLight.put(BED, 7);
            assertEquals(Map.of(), wake());
        }
    }

    @Nested
    class SurroundingsBonus {
        @Test
        void aLitCampfireWinsOverBookshelfJukeboxAndFlowers() throws Exception {
            campfire(true);
            put(class_2246.field_10504, 2, 0, 0);
            put(class_2246.field_10223, 3, 0, 0);
            flowers(0);
            assertEquals(Map.of(class_1294.field_5918, 1200), wake());
            // Experience stays 0, so only one surroundings bonus applies, the bookshelf's
            // experience included.
            assertEquals(0, player.experience);
        }

        @Test
        void pastAnUnlitCampfireABookshelfGives3To6Experience() throws Exception {
            campfire(false);
            put(class_2246.field_10504, 2, 0, 0);
            put(class_2246.field_10223, 3, 0, 0);
            assertEquals(Map.of(), wake());
            // The amount is random within 3 to 6, so only the range is checked.
            assertTrue(player.experience >= 3 && player.experience <= 6);
        }

        @Test
        void aJukeboxWinsOverFlowersWithinTheConfiguredRadius() throws Exception {
            config("{\"nearbySearchRadius\": 2}");
            put(class_2246.field_10223, 3, 0, 0);
            flowers(0);
            // With radius 2 the jukebox 3 blocks east is out of reach, so the flowers win with
            // regeneration for 600 ticks.
            assertEquals(Map.of(class_1294.field_5924, 600), wake());
            // (2, -2, 2) is 2 away on every axis, so the search covers a cube, and the jukebox now
            // wins with luck.
            put(class_2246.field_10223, 2, -2, 2);
            assertEquals(Map.of(class_1294.field_5926, 1200), wake());
        }

        @Test
        void threeFlowersWithinOneBlockUpOrDownAreNeeded() throws Exception {
            // The third flower 2 blocks up is out of vertical reach, leaving two; flowers(-1) then
            // adds a third one block down.
            flowers(2);
            assertEquals(Map.of(), wake());
            flowers(-1);
            assertEquals(Map.of(class_1294.field_5924, 600), wake());
        }

        @Test
        void aBeaconLengthensEveryEffect() throws Exception {
            level.thundering = true;
            campfire(true);
            // The beacon above the bed adds 600 to each effect: 1200 + 600 = 1800 for both
            // strength and fire resistance.
            put(class_2246.field_10327, 0, 1, 0);
            assertEquals(Map.of(class_1294.field_5910, 1800, class_1294.field_5918, 1800), wake());
        }
    }

    @Nested
    class Extras {
        void pet(class_1321 animal, boolean tame, class_3222 owner) {
            animal.tame = tame;
            animal.owner = owner;
            level.entities.add(animal);
        }

        @Test
        void onlyThePlayersOwnTamedCatOrWolfGivesHealthBoost() throws Exception {
            // An untamed wolf and another player's tamed cat both give nothing.
            pet(new class_1493(BED.method_10069(2, 0, 0)), false, player);
            pet(new class_1451(BED.method_10069(0, 0, 2)), true, new class_3222(level, BED));
            assertEquals(Map.of(), wake());
            pet(new class_1451(BED.method_10069(-2, 0, 0)), true, player);
            assertEquals(Map.of(class_1294.field_5914, 1200), wake());
            // Removing the cat shows that the player's own wolf, one block up, counts by itself.
            level.entities.clear();
            pet(new class_1493(BED.method_10069(0, 1, -2)), true, player);
            assertEquals(Map.of(class_1294.field_5914, 1200), wake());
        }

        @Test
        void fourFilledArmorSlotsGiveSlownessForHalfTheDuration() throws Exception {
            // class_1304 has four constants, so every armor slot gets a stack of count 1.
            for (class_1304 slot : class_1304.values()) {
                player.armor.put(slot, new class_1799(1));
            }
            assertEquals(Map.of(class_1294.field_5909, 600), wake());
            // Three filled slots are not enough.
            player.armor.remove(class_1304.field_6166);
            assertEquals(Map.of(), wake());
        }

        @Test
        void rainWithoutAStormGivesSaturationFor20Ticks() throws Exception {
            level.raining = true;
            // Rain alone gives saturation; once thundering, method_8419 still reports rain, yet
            // strength replaces saturation.
            assertEquals(Map.of(class_1294.field_5922, 20), wake());
            level.thundering = true;
            assertEquals(Map.of(class_1294.field_5910, 1200), wake());
        }

        @Test
        void aPositionBelowY50GivesHaste() throws Exception {
            // 49 is the highest y that counts; 50 gives nothing.
            player.pos = new class_2338(0, 49, 0);
            assertEquals(Map.of(class_1294.field_5917, 1200), wake());
            player.pos = new class_2338(0, 50, 0);
            assertEquals(Map.of(), wake());
        }
    }
}
