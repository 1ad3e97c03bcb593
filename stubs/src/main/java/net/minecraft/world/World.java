// Stand-in for Minecraft's World: every position holds the ground until a block is set there.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;

public class World implements IWorld {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<Object> particles = new ArrayList<>();
	private final Dimension dimension;
	private final BlockState ground;

	public World(DimensionType type, BlockState ground) {
		this.dimension = new Dimension(type);
		this.ground = ground;
	}

	@Override
	public Dimension func_201675_m() {
		return dimension;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, ground);
	}

	@Override
	public void setBlockState(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	/**
	 * Only records the type, whereas Minecraft's client world spawns a particle.
	 */
	public void func_195594_a(Object particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(particle);
	}
}
