package net.minecraft;

/** Stand-in for Minecraft's Cat. */
public class class_1451 extends class_1321 {
    public class_1451(class_2338 pos) {
        super(pos);
    }
}
