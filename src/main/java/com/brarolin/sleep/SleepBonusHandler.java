/*
 * Grants status effects, experience and translated messages to a server player who stops sleeping
 * near the start of a day. onWakeUp first checks the entity, level and time of day. It then
 * computes one shared duration, which a nearby beacon can lengthen, and runs two chains that each
 * grant at most one reward. Four independent checks follow. The private helpers scan the blocks or
 * entities around the player's position. Every tuning value is read from SleepConfig's static
 * fields at call time.
 */
package com.brarolin.sleep;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1702;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3922;

public class SleepBonusHandler {

    /**
     * Only a class_3222 player whose level is a class_3218 gets through the first two checks; any
     * other entity returns with nothing granted.
     */
    public static void onWakeUp(class_1297 entity) {
        if (!(entity instanceof class_3222 player)) return;
        if (!(player.method_51469() instanceof class_3218 level)) return;

        // Only grant bonuses when waking at the very start of a new day
        long dayTime = level.method_8532() % 24000L;
        // The time is taken modulo 24000, so only values 0 to 100 pass: 24050 gives 50 and grants
        // bonuses, while 24150 gives 150 and returns.
        if (dayTime > 100L) return;

        // This position comes from the player, not from the sleeping position the event supplies,
        // and it drives every proximity scan and the height test at the end.
        class_2338 bedPos = player.method_24515();
        int baseDuration = SleepConfig.buffDuration;
        // The block scans cover a cube of side 2r+1. The default radius of 5 reads 1331 positions,
        // and the clamp limit of 16 reads 35937, with several scans possible per wake-up.
        int radius = SleepConfig.nearbySearchRadius;

        boolean nearBeacon = SleepConfig.enableBeaconBonus &&
                hasBlockNearby(level, bedPos, radius, class_2246.field_10327);
        // Every timed reward built from duration gets the beacon extension: with defaults, 1200 +
        // 600 = 1800, and the halved rewards get 900.
        int duration = nearBeacon ? baseDuration + SleepConfig.beaconBonusDuration : baseDuration;

        if (nearBeacon) {
            sendBonusMessage(player, "zeios_sleep.bonus.beacon");
        }

        // At most one primary bonus applies, checked in order
        boolean primaryApplied = false;

        // The thunderstorm check comes first, so when method_8546 is true it wins over the hunger,
        // health and light checks.
        if (!primaryApplied && level.method_8546()) {
            player.method_6092(new class_1293(class_1294.field_5910, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.thunderstorm");
            primaryApplied = true;
        }

        if (!primaryApplied) {
            class_1702 foodData = player.method_7344();
            // The hunger check applies only at a food level of 20 or more.
            if (foodData.method_7586() >= 20) {
                player.method_6092(new class_1293(class_1294.field_5924, duration, 0, false, true, true));
                sendBonusMessage(player, "zeios_sleep.bonus.full_hunger");
                primaryApplied = true;
            }
        }

        // The >= comparison lets a player whose method_6032 value exactly equals method_6063
        // qualify.
        if (!primaryApplied && player.method_6032() >= player.method_6063()) {
            player.method_6092(new class_1293(class_1294.field_5907, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.full_health");
            primaryApplied = true;
        }

        if (!primaryApplied) {
            int blockLight = level.method_8314(class_1944.field_9282, bedPos);
            // The inclusive threshold means a light value of 8 qualifies and 7 does not.
            if (blockLight >= 8) {
                player.method_6092(new class_1293(class_1294.field_5904, duration, 0, false, true, true));
                sendBonusMessage(player, "zeios_sleep.bonus.safe_area");
                primaryApplied = true;
            }
        }

        // At most one environment bonus applies, checked in order
        boolean envApplied = false;

        // The environment chain runs regardless of the primary result, so one reward from each
        // chain can apply together. Because the campfire check comes first, a lit campfire in
        // range hides the bookshelf, jukebox and flower rewards.
        if (!envApplied && SleepConfig.enableCampfireBonus && hasCampfireNearby(level, bedPos, radius)) {
            player.method_6092(new class_1293(class_1294.field_5918, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.campfire");
            envApplied = true;
        }
        if (!envApplied && SleepConfig.enableBookshelfBonus &&
                hasBlockNearby(level, bedPos, radius, class_2246.field_10504)) {
            // The experience amount is 3 plus the value returned by method_43048 with argument 4.
            int xp = 3 + player.method_59922().method_43048(4);
            player.method_7255(xp);
            sendBonusMessage(player, "zeios_sleep.bonus.bookshelf");
            envApplied = true;
        }
        if (!envApplied && SleepConfig.enableJukeboxBonus &&
                hasBlockNearby(level, bedPos, radius, class_2246.field_10223)) {
            player.method_6092(new class_1293(class_1294.field_5926, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.jukebox");
            envApplied = true;
        }
        if (!envApplied && SleepConfig.enableFlowerBonus &&
                hasFlowersNearby(level, bedPos, radius)) {
            // Integer division halves the duration: 1800 gives 900, and an odd 1201 gives 600.
            player.method_6092(new class_1293(class_1294.field_5924, duration / 2, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.flowers");
            envApplied = true;
        }

        // From here on, each check runs regardless of earlier results, so the pet, armor, rain and
        // underground outcomes all stack on top of both chains.
        if (SleepConfig.enablePetBonus && hasTamedPetNearby(level, player, bedPos, radius)) {
            player.method_6092(new class_1293(class_1294.field_5914, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.pet");
        }

        if (SleepConfig.enableArmorPenalty && isWearingFullArmor(player)) {
            player.method_6092(new class_1293(class_1294.field_5909, duration / 2, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.penalty.armor");
        }

        // Excluding thunderstorms keeps this reward from overlapping the thunderstorm primary. Its
        // fixed length of 20 ignores both the config and the beacon.
        if (level.method_8419() && !level.method_8546()) {
            player.method_6092(new class_1293(class_1294.field_5922, 20, 0, false, false, true));
            sendBonusMessage(player, "zeios_sleep.bonus.rain");
        }

        // The comparison is strict: a y of 49 qualifies and 50 does not.
        if (SleepConfig.enableUndergroundBonus && bedPos.method_10264() < 50) {
            player.method_6092(new class_1293(class_1294.field_5917, duration, 0, false, true, true));
            sendBonusMessage(player, "zeios_sleep.bonus.underground");
        }
    }

    /**
     * Every reward and the penalty send exactly one message, built as a translatable component
     * from a zeios_sleep.bonus or zeios_sleep.penalty key.
     */
    private static void sendBonusMessage(class_3222 player, String translationKey) {
        player.method_7353(class_2561.method_43471(translationKey), true);
    }

    private static boolean hasCampfireNearby(class_3218 level, class_2338 pos, int radius) {
        // The scan returns on the first block that is a class_3922 and also has field_17352 set;
        // either condition alone does not count.
        for (class_2338 bp : class_2338.method_10097(pos.method_10069(-radius, -radius, -radius), pos.method_10069(radius, radius, radius))) {
            class_2680 state = level.method_8320(bp);
            if (state.method_26204() instanceof class_3922 && state.method_11654(class_3922.field_17352)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This scan serves the beacon, bookshelf and jukebox checks. It stops at the first match, so
     * the full cube is read only when the block is absent.
     */
    private static boolean hasBlockNearby(class_3218 level, class_2338 pos, int radius, class_2248 block) {
        for (class_2338 bp : class_2338.method_10097(pos.method_10069(-radius, -radius, -radius), pos.method_10069(radius, radius, radius))) {
            if (level.method_8320(bp).method_27852(block)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasFlowersNearby(class_3218 level, class_2338 pos, int radius) {

        int flowerCount = 0;
        // The box spans only one block below to one above pos, so with radius 5 it holds 11 × 3 ×
        // 11 = 363 positions. The scan returns as soon as the third tagged block is found.
        for (class_2338 bp : class_2338.method_10097(pos.method_10069(-radius, -1, -radius), pos.method_10069(radius, 1, radius))) {
            if (level.method_8320(bp).method_26164(class_3481.field_20339)) {
                flowerCount++;
                if (flowerCount >= 3) return true;
            }
        }
        return false;
    }

    private static boolean hasTamedPetNearby(class_3218 level, class_3222 player, class_2338 pos, int radius) {
        // The box around pos is grown by radius on every side. Cats are queried first and wolves
        // only when no cat matched. Both filters require method_6181 and method_6171 with this
        // player.
        class_238 box = new class_238(pos).method_1014(radius);
        boolean hasCat = !level.method_8390(class_1451.class, box,
                c -> c.method_6181() && c.method_6171(player)).isEmpty();
        if (hasCat) return true;
        return !level.method_8390(class_1493.class, box,
                w -> w.method_6181() && w.method_6171(player)).isEmpty();
    }

    private static boolean isWearingFullArmor(class_3222 player) {
        // This returns true only when method_7960 is false for all four slots, and the && chain
        // stops at the first slot that fails. Only emptiness is tested, not the kind of item.
        return !player.method_6118(class_1304.field_6169).method_7960() &&
                !player.method_6118(class_1304.field_6174).method_7960() &&
                !player.method_6118(class_1304.field_6172).method_7960() &&
                !player.method_6118(class_1304.field_6166).method_7960();
    }
}
