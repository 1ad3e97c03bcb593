/*
 * Registers the "dralanor:corruptedore" ore block and its block item, gives it a particle effect
 * and a drop fallback to CorreuptedEssanceItem.item, and adds it to world generation. initElements
 * queues only suppliers. The static holder, which Forge fills once the block is registered, is
 * later read by the item supplier and by init, so both depend on block registration coming first.
 * At common setup, every registered biome gets an ore feature limited to one dimension type that
 * replaces only blocks matching Blocks.field_150348_b.
 */
package net.dralanor.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.dralanor.DralaNorElements;
import net.dralanor.item.CorreuptedEssanceItem;

@DralaNorElements.ModElement.Tag
public class CorruptedOreBlock extends DralaNorElements.ModElement {
	/**
	 * Filled by Forge after "dralanor:corruptedore" registers; it is null before that point.
	 */
	@ObjectHolder("dralanor:corruptedore")
	public static final Block block = null;

	public CorruptedOreBlock(DralaNorElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		// Only suppliers are queued; the item supplier reads block at call time, so it must not
		// run before the holder is filled, or getRegistryName fails on null.
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// harvestLevel(2) with ToolType.PICKAXE means Forge asks for a pickaxe of at least
			// level 2 to harvest this block.
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(6f, 10f).func_200951_a(0).harvestLevel(2).harvestTool(ToolType.PICKAXE));
			setRegistryName("corruptedore");

		}

		/**
		 * Always true, for any state and position.
		 */
		public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
			return true;
		}

		/**
		 * Uses the loot table when it yields drops; an empty result falls back to three
		 * CorreuptedEssanceItem.item.
		 */
		@Override
        public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder context) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, context);
			if (!dropsOriginal.isEmpty())
			    return dropsOriginal;
			// CorreuptedEssanceItem.item is a static read at call time, so the fallback stack
			// takes whatever value that field holds when drops are computed.
			return Collections.singletonList(new ItemStack(CorreuptedEssanceItem.item, 3));
		}

		/**
		 * Client-only: each call spawns nine particles of ParticleTypes.field_197623_p, each at
		 * the block coordinate plus a float in [0, 1) on every axis, e.g. y=30 gives y0 in [30,
		 * 31).
		 */
		@OnlyIn(Dist.CLIENT)
		@Override
		public void func_180655_c(BlockState blockstate, World world, BlockPos pos, Random random) {
			super.func_180655_c(blockstate, world, pos, random);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			for (int l = 0; l < 9; ++l) {
				double x0 = x + random.nextFloat();
				double y0 = y + random.nextFloat();
				double z0 = z + random.nextFloat();
				int direction = random.nextInt(2) * 2 - 1;
				// The factor is about 0.6, so with f in [0, 1) each component falls in [-0.3,
				// 0.3); f=0.1 gives -0.4 * 0.6 ≈ -0.24.
				double vx = (random.nextFloat() - 0.5D) * 0.6000000014901161;
				double vy = (random.nextFloat() - 0.5D) * 0.6000000014901161;
				double vz = (random.nextFloat() - 0.5D) * 0.6000000014901161;
				world.func_195594_a(ParticleTypes.field_197623_p, x0, y0, z0, vx, vy, vz);
			}
		}
	}

	/**
	 * Needs the block holder already filled, since it places block's default state; each pass of
	 * the loop creates its own feature and config for one biome.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
					Biome.func_222280_a(new OreFeature(OreFeatureConfig::func_214641_a) {
						@Override
						public boolean func_212245_a(IWorld world, ChunkGenerator chunkGenerator, Random rand, BlockPos pos, OreFeatureConfig config) {
							// Evaluated each time the feature tries to place: only
							// DimensionType.field_223227_a_ falls through to super, and any other
							// dimension returns false, placing nothing.
							boolean dimensionCriteria = false;
							DimensionType dimensionType = world.func_201675_m().func_186058_p();
							if (dimensionType == DimensionType.field_223227_a_)
								dimensionCriteria = true;
							if (!dimensionCriteria)
								return false;
							return super.func_212245_a(world, chunkGenerator, rand, pos, config);
						}
					}, new OreFeatureConfig(OreFeatureConfig.FillerBlockType.create("corruptedore", "corruptedore", blockAt -> {
						// Matches on the block alone, so any state of Blocks.field_150348_b's
						// block is replaceable and all other blocks stay untouched.
						boolean blockCriteria = false;
						if (blockAt.func_177230_c() == Blocks.field_150348_b.func_176223_P().func_177230_c())
							blockCriteria = true;
						return blockCriteria;
					}), block.func_176223_P(), 8), Placement.field_215028_n, new CountRangeConfig(10, 0, 0, 40)));
	}
}
