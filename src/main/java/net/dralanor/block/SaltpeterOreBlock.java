/*
 * Registers the "dralanor:saltpeterore" ore block and its block item, with a drop fallback to
 * SaltpeterItem.item, and adds the ore to world generation. initElements queues suppliers only.
 * Forge fills the static holder once the block is registered, and both the item supplier and init
 * read that holder afterwards. At common setup, init gives each registered biome an ore feature
 * that stays idle outside one dimension type and replaces only blocks matching
 * Blocks.field_150348_b.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.OreFeature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import net.dralanor.DralaNorElements;
import net.dralanor.item.SaltpeterItem;

@DralaNorElements.ModElement.Tag
public class SaltpeterOreBlock extends DralaNorElements.ModElement {
	/**
	 * Filled by Forge after "dralanor:saltpeterore" registers; it is null until then.
	 */
	@ObjectHolder("dralanor:saltpeterore")
	public static final Block block = null;

	public SaltpeterOreBlock(DralaNorElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		// The item supplier reads block when invoked, so it depends on the holder being filled
		// first; a null holder would fail at getRegistryName.
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(
				() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			// harvestLevel(1) with ToolType.PICKAXE lets Forge accept a pickaxe of level 1 or
			// above for harvesting.
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(5f, 10f).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE));
			setRegistryName("saltpeterore");

		}

		/**
		 * Returns true for every state and position, ignoring all its arguments.
		 */
		public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
			return true;
		}

		/**
		 * Uses the loot table when it yields drops; an empty result falls back to three
		 * SaltpeterItem.item.
		 */
		@Override
        public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder context) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, context);
			if (!dropsOriginal.isEmpty())
			    return dropsOriginal;
			// The fallback stack is built from SaltpeterItem.item as read at this moment.
			return Collections.singletonList(new ItemStack(SaltpeterItem.item, 3));
		}
	}

	/**
	 * Places block's default state, so it must run after the holder is filled; the loop builds a
	 * separate feature and config for each biome in the registry.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES,
					Biome.func_222280_a(new OreFeature(OreFeatureConfig::func_214641_a) {
						@Override
						public boolean func_212245_a(IWorld world, ChunkGenerator chunkGenerator, Random rand, BlockPos pos, OreFeatureConfig config) {
							// Checked on each placement attempt: only
							// DimensionType.field_223227_a_ reaches super, and for any other
							// dimension the method returns false without placing.
							boolean dimensionCriteria = false;
							DimensionType dimensionType = world.func_201675_m().func_186058_p();
							if (dimensionType == DimensionType.field_223227_a_)
								dimensionCriteria = true;
							if (!dimensionCriteria)
								return false;
							return super.func_212245_a(world, chunkGenerator, rand, pos, config);
						}
					}, new OreFeatureConfig(OreFeatureConfig.FillerBlockType.create("saltpeterore", "saltpeterore", blockAt -> {
						// The test compares blocks, not full states, so every state of
						// Blocks.field_150348_b's block qualifies and any other block is rejected.
						boolean blockCriteria = false;
						if (blockAt.func_177230_c() == Blocks.field_150348_b.func_176223_P().func_177230_c())
							blockCriteria = true;
						return blockCriteria;
					}), block.func_176223_P(), 6), Placement.field_215028_n, new CountRangeConfig(10, 0, 0, 60)));
	}
}
