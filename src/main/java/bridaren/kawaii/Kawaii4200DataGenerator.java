/*
 * Fabric data-generation entrypoint whose hook adds no providers, so a datagen run produces
 * nothing from it.
 */
package bridaren.kawaii;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class Kawaii4200DataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
	}
}
