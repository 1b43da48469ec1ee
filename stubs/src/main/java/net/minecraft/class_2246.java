package net.minecraft;

/** Stand-in for Minecraft's Blocks: those the mod looks for, plus air, a campfire and a flower. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10327 = new class_2248();
    public static final class_2248 field_10504 = new class_2248();
    public static final class_2248 field_10223 = new class_2248();
    public static final class_2248 field_17350 = new class_3922();
    public static final class_2248 field_10449 = new class_2248();
}
