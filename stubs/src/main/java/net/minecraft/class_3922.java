package net.minecraft;

/** Stand-in for Minecraft's CampfireBlock and its lit property. */
public class class_3922 extends class_2248 {
    public static final class_2746 field_17352 = new class_2746();
}
