package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ServerLevel: keeps its time, weather, blocks, block light and entities. */
public class class_3218 {
    public long dayTime;
    public boolean raining;
    public boolean thundering;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, Integer> blockLight = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public long method_8532() {
        return dayTime;
    }

    public boolean method_8546() {
        return thundering;
    }

    public boolean method_8419() {
        return raining || thundering;
    }

    /**
     * The layer argument is ignored.
     */
    public int method_8314(class_1944 layer, class_2338 pos) {
        return blockLight.getOrDefault(pos, 0);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(class_2246.field_10124));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_2338 p = entity.pos;
            // Tests a single point at the base of the entity's block center, not the entity's
            // bounding box as Minecraft does.
            if (type.isInstance(entity) && box.contains(p.x() + 0.5, p.y(), p.z() + 0.5)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
