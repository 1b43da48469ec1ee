package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's ServerPlayer: keeps its level, food, health and armor slots, and records
 * every effect, experience point and message it is given.
 */
public class class_3222 extends class_1297 {
    public final class_3218 level;
    public final class_1702 food = new class_1702();
    public float health = 20;
    public float maxHealth = 20;
    public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
    public final List<class_1293> effects = new ArrayList<>();
    public int experience;
    public final List<class_2561> actionBar = new ArrayList<>();
    public final List<class_2561> chat = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_3222(class_3218 level, class_2338 pos) {
        super(pos);
        this.level = level;
    }

    public class_3218 method_51469() {
        return level;
    }

    /**
     * Each call appends a new entry; Minecraft's addEffect instead merges with an active effect of
     * the same type.
     */
    public boolean method_6092(class_1293 effect) {
        return effects.add(effect);
    }

    public class_1702 method_7344() {
        return food;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public class_5819 method_59922() {
        return random;
    }

    public void method_7255(int points) {
        experience += points;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }

    public class_1799 method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, new class_1799(0));
    }
}
