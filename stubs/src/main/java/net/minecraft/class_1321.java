package net.minecraft;

/** Stand-in for Minecraft's TamableAnimal: whether it is tame and who owns it. */
public class class_1321 extends class_1297 {
    public boolean tame;
    public class_1297 owner;

    public class_1321(class_2338 pos) {
        super(pos);
    }

    public boolean method_6181() {
        return tame;
    }

    public boolean method_6171(class_1297 entity) {
        return owner == entity;
    }
}
