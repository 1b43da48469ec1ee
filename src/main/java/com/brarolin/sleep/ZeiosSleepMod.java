/*
 * Loads the config and registers a stop-sleeping listener that forwards each entity to
 * SleepBonusHandler.
 */
package com.brarolin.sleep;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZeiosSleepMod implements ModInitializer {
    public static final String MODID = "zeios_sleep";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        // The config loads before the listener is registered, so the very first wake-up already
        // sees the file's values.
        SleepConfig.load();
        EntitySleepEvents.STOP_SLEEPING.register((entity, sleepingPos) -> {
            SleepBonusHandler.onWakeUp(entity);
        });
        LOGGER.info("Zeio's Extra More Sleeping loaded!");
    }
}
