package net.minecraft;

/** Stand-in for Minecraft's MobEffects: the effects the mod grants, each with its game id. */
public enum class_1294 {
    field_5910("strength"), field_5924("regeneration"), field_5907("resistance"), field_5904("speed"),
    field_5918("fire_resistance"), field_5926("luck"), field_5914("health_boost"), field_5909("slowness"),
    field_5922("saturation"), field_5917("haste");

    public final String id;

    class_1294(String id) {
        this.id = id;
    }
}
