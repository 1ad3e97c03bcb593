/*
 * Loads the mod once and checks the results of that load. The tests cover the names and order in
 * the block and item registries, the static holders, what each ore drops, the particles two ores
 * emit, and which blocks generation places for three dimension and ground combinations.
 */
package net.dralanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import net.dralanor.block.BlazeOreBlock;
import net.dralanor.block.CorruptedOreBlock;
import net.dralanor.block.SaltpeterOreBlock;
import net.dralanor.block.SulferOreBlock;
import net.dralanor.item.CorreuptedEssanceItem;
import net.dralanor.item.SaltpeterItem;
import net.dralanor.item.SulferItem;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class DralaNorTest {
	@BeforeClass
	public static void loadMod() throws Exception {
		// Runs once for the class, because the registries and holder fields it fills are static
		// and every test reads them.
		ModLoader.load();
	}

	@Test
	public void registersBlocksAndItemsAndFillsHolders() {
		// Registries keep insertion order, so an exact list also checks that blocks were
		// registered in element sortid order.
		assertEquals(Arrays.asList("dralanor:blazeore", "dralanor:corruptedore", "dralanor:sulferore", "dralanor:saltpeterore"),
				ForgeRegistries.BLOCKS.getValues().stream().map(Block::getRegistryName).collect(Collectors.toList()));
		// Items follow the same element order as blocks, so correuptedessance (sortid 3) must come
		// before sulfer (5) and saltpeter (7).
		assertEquals(Arrays.asList("dralanor:blazeore", "dralanor:corruptedore", "dralanor:correuptedessance", "dralanor:sulfer",
				"dralanor:sulferore", "dralanor:saltpeter", "dralanor:saltpeterore"),
				ForgeRegistries.ITEMS.getValues().stream().map(Item::getRegistryName).collect(Collectors.toList()));
		// Compares the registry contents with the holder fields, so a holder left null or filled
		// with another block fails here.
		assertEquals(Arrays.asList(ForgeRegistries.BLOCKS.getValues().toArray()),
				Arrays.asList(BlazeOreBlock.block, CorruptedOreBlock.block, SulferOreBlock.block, SaltpeterOreBlock.block));
		assertSame(ForgeRegistries.ITEMS.getValue("dralanor:correuptedessance"), CorreuptedEssanceItem.item);
		assertSame(ForgeRegistries.ITEMS.getValue("dralanor:sulfer"), SulferItem.item);
		assertSame(ForgeRegistries.ITEMS.getValue("dralanor:saltpeter"), SaltpeterItem.item);
	}

	@Test
	public void brokenOresDropTheirFallbackItems() {
		assertDrop(BlazeOreBlock.block, ForgeRegistries.ITEMS.getValue("dralanor:blazeore"), 1);
		assertDrop(CorruptedOreBlock.block, CorreuptedEssanceItem.item, 3);
		assertDrop(SaltpeterOreBlock.block, SaltpeterItem.item, 3);
		assertDrop(SulferOreBlock.block, SulferItem.item, 5);
	}

	private static void assertDrop(Block ore, Item item, int count) {
		List<ItemStack> drops = ore.func_220076_a(ore.func_176223_P(), new LootContext.Builder());
		// Exactly one stack is required, so an ore that drops nothing or several stacks fails
		// before its item and count are checked.
		assertEquals(1, drops.size());
		assertSame(item, drops.get(0).item);
		assertEquals(count, drops.get(0).count);
	}

	@Test
	public void blazeAndCorruptedOreGiveOffParticles() {
		assertParticles(BlazeOreBlock.block, ParticleTypes.field_197601_L, 7);
		assertParticles(CorruptedOreBlock.block, ParticleTypes.field_197623_p, 9);
	}

	private static void assertParticles(Block ore, Object particle, int count) {
		World world = new World(DimensionType.field_223227_a_, Blocks.field_150348_b.func_176223_P());
		// Seed 1 makes any random-dependent particle count repeatable, so the expected 7 and 9
		// hold for this seed.
		ore.func_180655_c(ore.func_176223_P(), world, new BlockPos(0, 0, 0), new Random(1));
		// Passes only if the world recorded exactly count copies of that particle and nothing
		// else, for example seven field_197601_L objects for BlazeOreBlock.
		assertEquals(Collections.nCopies(count, particle), world.particles);
	}

	@Test
	public void oresGenerateInOverworldStoneOnly() {
		// All four ores must appear here. The next two checks change only the dimension or only
		// the ground, and expect nothing to be placed.
		assertEquals(new HashSet<>(Arrays.asList(BlazeOreBlock.block, CorruptedOreBlock.block, SaltpeterOreBlock.block, SulferOreBlock.block)),
				generate(DimensionType.field_223227_a_, Blocks.field_150348_b));
		assertEquals(Collections.emptySet(), generate(DimensionType.field_223228_b_, Blocks.field_150348_b));
		assertEquals(Collections.emptySet(), generate(DimensionType.field_223227_a_, Blocks.field_150350_a));
	}

	private static Set<Block> generate(DimensionType dimension, Block ground) {
		World world = new World(dimension, ground.func_176223_P());
		Random random = new Random(1);
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.features.forEach(feature -> feature.accept(world, random));
		// The map holds only positions that were set, because unset ones fall back to the ground
		// state, so this collects just the placed blocks.
		return world.blocks.values().stream().map(BlockState::func_177230_c).collect(Collectors.toSet());
	}
}
