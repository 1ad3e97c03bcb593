// Stand-in for Minecraft's Biome: its features run on a world with a Random.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
	public final List<BiConsumer<IWorld, Random>> features = new ArrayList<>();

	public void func_203611_a(GenerationStage.Decoration stage, BiConsumer<IWorld, Random> feature) {
		features.add(feature);
	}

	public static BiConsumer<IWorld, Random> func_222280_a(OreFeature feature, OreFeatureConfig config, Placement placement, CountRangeConfig range) {
		// Ignores the placement argument and always spreads veins count-range style, whereas the
		// game applies the placement it is given.
		return (world, random) -> {
			for (int i = 0; i < range.count; i++)
				feature.func_212245_a(world, null, random, new BlockPos(random.nextInt(16),
						range.bottomOffset + random.nextInt(range.maximum - range.topOffset), random.nextInt(16)), config);
		};
	}
}
