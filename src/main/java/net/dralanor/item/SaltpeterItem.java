/*
 * Contributes the saltpeter item with sortid 7. Its supplier is queued in initElements, and the
 * holder stays null until Forge fills it from the item registry.
 */
package net.dralanor.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;
import net.dralanor.DralaNorElements;

@DralaNorElements.ModElement.Tag
public class SaltpeterItem extends DralaNorElements.ModElement {
	@ObjectHolder("dralanor:saltpeter")
	public static final Item item = null;

	public SaltpeterItem(DralaNorElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("saltpeter"));
	}
}
