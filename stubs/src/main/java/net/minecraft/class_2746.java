package net.minecraft;

/** Stand-in for Minecraft's BooleanProperty, a key of a block state's values. */
public class class_2746 {
}
