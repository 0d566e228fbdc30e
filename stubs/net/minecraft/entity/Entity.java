// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

public class Entity {
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70165_t, field_70163_u, field_70161_v;
}
