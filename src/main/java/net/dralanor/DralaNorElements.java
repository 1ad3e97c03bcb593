/*
 * Builds the mod's element list once. The constructor picks ModElement.Tag entries out of Forge's
 * scan data, creates each class through its DralaNorElements constructor, sorts the elements by
 * sortid and only then calls initElements, so the shared block and item supplier lists fill in
 * sortid order. DralaNor reads all three lists afterwards.
 */
package net.dralanor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged as a mod element, builds it and lets it add its blocks and items.
 */
public class DralaNorElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();

	public DralaNorElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
					if (annotation.getAnnotationType().equals(Type.getType(ModElement.Tag.class)))
						elements.add(Class.forName(annotation.getClassType().getClassName()).asSubclass(ModElement.class)
								.getConstructor(DralaNorElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// For example, scan order SaltpeterItem (7), CorreuptedEssanceItem (3), SulferItem (5)
		// becomes 3, 5, 7. Equal sortids keep their scan order because the sort is stable.
		Collections.sort(elements);
		for (ModElement element : elements)
			element.initElements();
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final DralaNorElements elements;
		protected final int sortid;

		public ModElement(DralaNorElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(sortid, other.sortid);
		}
	}
}
