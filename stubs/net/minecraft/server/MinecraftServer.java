// Stand-in for the game's server: a server thread that loads the world's server configs, ticks and stops; not shipped.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final ExecutorService serverThread =
            Executors.newSingleThreadExecutor(task -> new Thread(SidedThreadGroups.SERVER, task, "Server thread"));

    /** Starts the server of a world: each mod's SERVER config is read from its serverconfig folder. */
    public MinecraftServer(Path worldDir) {
        for (ModContainer mod : ModList.get().getContainers()) {
            ModConfig config = mod.getConfigs().get(ModConfig.Type.SERVER);
            if (config != null) {
                config.load(worldDir.resolve("serverconfig").resolve(config.getFileName()));
            }
        }
    }

    /** Runs a task on the server thread and waits for it. */
    public void execute(Runnable task) {
        try {
            serverThread.submit(task).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Server task failed", e.getCause() != null ? e.getCause() : e);
        }
    }

    /** One server tick; ServerTickEvent.Post ends it. */
    public void tickServer() {
        // Only Post here; the game posts Pre first.
        execute(() -> NeoForge.EVENT_BUS.post(new ServerTickEvent.Post()));
    }

    public void stopServer() {
        execute(() -> NeoForge.EVENT_BUS.post(new ServerStoppedEvent()));
        serverThread.shutdown();
    }
}
