package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's BlockState: a block and its property values. */
public record class_2680(class_2248 block, Map<class_2746, Boolean> values) {
    public class_2680(class_2248 block) {
        this(block, Map.of());
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * A missing property gives false here; Minecraft's getValue throws instead.
     */
    public Boolean method_11654(class_2746 property) {
        return values.getOrDefault(property, false);
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(Set<class_2248> tag) {
        return tag.contains(block);
    }
}
