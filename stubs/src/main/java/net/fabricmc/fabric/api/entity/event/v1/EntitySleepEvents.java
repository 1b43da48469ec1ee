package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_2338;

/** Stand-in for Fabric API's EntitySleepEvents: the wake-up event. */
public class EntitySleepEvents {
    public static final Event<StopSleeping> STOP_SLEEPING = new Event<>(listeners -> (entity, sleepingPos) -> {
        for (StopSleeping listener : listeners) {
            listener.onStopSleeping(entity, sleepingPos);
        }
    });

    public interface StopSleeping {
        void onStopSleeping(class_1297 entity, class_2338 sleepingPos);
    }
}
