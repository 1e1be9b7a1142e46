// Example: plays the host (loader, server, one storage) for one server tick; the conversions are the mod's. Not shipped.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.lorrenor.sophisticatedredox.Constants;
import com.lorrenor.sophisticatedredox.SophisticatedRedox;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;

public final class RedoxExample {
    private RedoxExample() {
    }

    /**
     * Arguments: an optional server config file (*.toml), upgrade ids (*_upgrade), then items as id[:count].
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(SophisticatedRedox.class, Dist.DEDICATED_SERVER);
        Path world = Files.createTempDirectory("redox-world");
        List<String> upgrades = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (String arg : args) {
            if (arg.endsWith(".toml")) {
                Files.createDirectories(world.resolve("serverconfig"));
                Files.copy(Path.of(arg), world.resolve("serverconfig/" + Constants.MOD_ID + "-server.toml"));
            } else {
                (arg.endsWith("_upgrade") ? upgrades : items).add(arg);
            }
        }

        MinecraftServer server = new MinecraftServer(world);
        StorageWrapper storage = new StorageWrapper(Math.max(1, items.size()), 64, Math.max(1, upgrades.size()));
        server.execute(() -> {
            for (int i = 0; i < upgrades.size(); i++) {
                storage.getUpgradeHandler().setStackInSlot(i, stack(Constants.MOD_ID + ":" + upgrades.get(i), 1));
            }
            for (String item : items) {
                String[] idAndCount = item.split(":(?=\\d+$)");
                storage.getInventoryHandler().insertItem(stack(idAndCount[0], idAndCount.length > 1 ? Integer.parseInt(idAndCount[1]) : 1));
            }
        });
        print("before the tick", storage);
        server.tickServer();
        print("after the tick", storage);
        server.stopServer();
    }

    private static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item " + id)), count);
    }

    private static void print(String when, StorageWrapper storage) {
        System.out.println(when + ":");
        for (int slot = 0; slot < storage.getInventoryHandler().size(); slot++) {
            System.out.println("  slot " + slot + ": " + storage.getInventoryHandler().getStackInSlot(slot));
        }
    }
}
