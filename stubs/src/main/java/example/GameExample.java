package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.*;

/**
 * Stand-in for the game: starts each `main` entrypoint of a fabric.mod.json on the classpath, as
 * Fabric Loader does, then wakes a player at dawn and prints what the player got.
 */
public class GameExample {
    public static void main(String[] args) throws Exception {
        startMods();
        class_3218 level = new class_3218();
        level.dayTime = 24000;
        level.raining = true;
        class_2338 bed = new class_2338(0, 40, 0);
        class_3222 player = new class_3222(level, bed);
        level.blocks.put(bed.method_10069(2, 0, 0),
                new class_2680(class_2246.field_17350, Map.of(class_3922.field_17352, true)));
        class_1493 wolf = new class_1493(bed.method_10069(1, 0, 1));
        wolf.tame = true;
        wolf.owner = player;
        level.entities.add(wolf);

        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, bed);
        for (class_1293 effect : player.effects) {
            System.out.printf("effect %s: %d ticks, amplifier %d%n",
                    effect.effect().id, effect.duration(), effect.amplifier());
        }
        System.out.println("experience: " + player.experience);
        for (class_2561 message : player.actionBar) {
            System.out.println("action bar: " + text(message));
        }
    }

    public static void startMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject entrypoints = read(url).getAsJsonObject().getAsJsonObject("entrypoints");
            // Each entry is read as a plain class name and only main entrypoints run; Fabric
            // Loader also accepts an object with an adapter and a value, which getAsString here
            // rejects, and runs client and server entrypoints.
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) loader.loadClass(main.getAsString()).getDeclaredConstructor().newInstance())
                        .onInitialize();
            }
        }
    }

    public static String text(class_2561 message) throws IOException {
        JsonObject lang = read(Thread.currentThread().getContextClassLoader()
                .getResource("assets/zeios_sleep/lang/en_us.json")).getAsJsonObject();
        return lang.has(message.key()) ? lang.get(message.key()).getAsString() : message.key();
    }

    private static JsonElement read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
