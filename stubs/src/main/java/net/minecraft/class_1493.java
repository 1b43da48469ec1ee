package net.minecraft;

/** Stand-in for Minecraft's Wolf. */
public class class_1493 extends class_1321 {
    public class_1493(class_2338 pos) {
        super(pos);
    }
}
