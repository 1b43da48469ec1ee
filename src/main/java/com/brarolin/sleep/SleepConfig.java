/*
 * Holds the wake-up handler's tuning values as mutable statics and syncs them with a
 * pretty-printed JSON file in the Fabric config directory. load parses the file with Gson into
 * ConfigData, clamps the numbers and copies everything into the statics. It then always calls save
 * to write the current values back. As a result, a missing file is created and out-of-range
 * numbers are rewritten in clamped form.
 */
package com.brarolin.sleep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SleepConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("zeios_sleep.json");

    /**
     * These initial values mirror the ConfigData defaults and stay in effect when no file exists
     * or loading fails.
     */
    public static int buffDuration = 1200;
    public static int beaconBonusDuration = 600;
    public static int nearbySearchRadius = 5;

    public static boolean enableCampfireBonus = true;
    public static boolean enableBookshelfBonus = true;
    public static boolean enableBeaconBonus = true;
    public static boolean enableJukeboxBonus = true;
    public static boolean enableFlowerBonus = true;
    public static boolean enablePetBonus = true;
    public static boolean enableArmorPenalty = true;
    public static boolean enableUndergroundBonus = true;

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                // Gson builds ConfigData through its no-arg constructor, so keys missing from the
                // JSON keep the ConfigData defaults instead of becoming 0 or false. Gson returns
                // null for empty content, which the check below handles.
                ConfigData data = GSON.fromJson(json, ConfigData.class);
                if (data != null) {
                    // Clamping examples: a radius of 40 becomes 16, a radius of 0 becomes 1, and a
                    // buffDuration of 100 becomes 200.
                    buffDuration = clamp(data.buffDuration, 200, 6000);
                    beaconBonusDuration = clamp(data.beaconBonusDuration, 0, 6000);
                    nearbySearchRadius = clamp(data.nearbySearchRadius, 1, 16);
                    enableCampfireBonus = data.enableCampfireBonus;
                    enableBookshelfBonus = data.enableBookshelfBonus;
                    enableBeaconBonus = data.enableBeaconBonus;
                    enableJukeboxBonus = data.enableJukeboxBonus;
                    enableFlowerBonus = data.enableFlowerBonus;
                    enablePetBonus = data.enablePetBonus;
                    enableArmorPenalty = data.enableArmorPenalty;
                    enableUndergroundBonus = data.enableUndergroundBonus;
                }
            } catch (IOException | JsonParseException e) {
                // On a read or parse failure the current values stay in use.
                ZeiosSleepMod.LOGGER.error("Failed to load config", e);
            }
        }
        // Saving also runs after a failed load, so an unreadable or malformed file is overwritten
        // with the values currently held.
        save();
    }

    private static void save() {
        ConfigData data = new ConfigData();
        data.buffDuration = buffDuration;
        data.beaconBonusDuration = beaconBonusDuration;
        data.nearbySearchRadius = nearbySearchRadius;
        data.enableCampfireBonus = enableCampfireBonus;
        data.enableBookshelfBonus = enableBookshelfBonus;
        data.enableBeaconBonus = enableBeaconBonus;
        data.enableJukeboxBonus = enableJukeboxBonus;
        data.enableFlowerBonus = enableFlowerBonus;
        data.enablePetBonus = enablePetBonus;
        data.enableArmorPenalty = enableArmorPenalty;
        data.enableUndergroundBonus = enableUndergroundBonus;
        try {
            // The parent directory is created first so the write cannot fail for a missing folder;
            // other write errors are only logged.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(data));
        } catch (IOException e) {
            ZeiosSleepMod.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * The clamp assumes min <= max, since the lower bound wins when max is smaller.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * This is the Gson mapping class, and its field names are the JSON keys.
     */
    private static class ConfigData {
        int buffDuration = 1200;
        int beaconBonusDuration = 600;
        int nearbySearchRadius = 5;
        boolean enableCampfireBonus = true;
        boolean enableBookshelfBonus = true;
        boolean enableBeaconBonus = true;
        boolean enableJukeboxBonus = true;
        boolean enableFlowerBonus = true;
        boolean enablePetBonus = true;
        boolean enableArmorPenalty = true;
        boolean enableUndergroundBonus = true;
    }
}
