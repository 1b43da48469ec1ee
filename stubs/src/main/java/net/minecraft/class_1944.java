package net.minecraft;

/** Stand-in for Minecraft's LightLayer. */
public enum class_1944 {
    field_9282
}
