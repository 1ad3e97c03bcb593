// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.particles;

public class ParticleTypes {
	public static final Object field_197601_L = new Object();
	public static final Object field_197623_p = new Object();
}
