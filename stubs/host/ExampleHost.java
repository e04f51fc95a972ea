// Stand-in for NeoForge and Minecraft running the mod: builds it, plays ticks and HUD frames, runs the arguments as commands, opens its settings.
package host;

import codx.ch.client.RenderAlpha;
import codx.ch.neoforge.CleanHUDNeoForge;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public final class ExampleHost {
	private static ModContainer mod;

	public static void start() {
		if (mod == null) {
			mod = new ModContainer();
			new CleanHUDNeoForge(mod);
		}
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer();
		minecraft.player.x = 10.5;
		minecraft.player.y = 64;
	}

	public static void tick() {
		// Only game time advances and only the Post tick event is posted; the game also posts
		// ClientTickEvent.Pre and runs the world.
		Minecraft.getInstance().level.gameTime++;
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	private static String frame(GuiGraphicsExtractor graphics) throws IllegalAccessException {
		StringBuilder layers = new StringBuilder();
		for (Field field : VanillaGuiLayers.class.getFields()) {
			Identifier layer = (Identifier) field.get(null);
			boolean hidden = NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(layer)).isCanceled();
			layers.append(' ').append(layer.path()).append('=').append(hidden ? "hidden" : String.format(Locale.ROOT, "%.2f", RenderAlpha.value));
			if (!hidden) {
				NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(layer));
			}
		}
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		return layers.toString();
	}

	public static Screen openSettings() {
		// Passes a null parent, whereas NeoForge's mod list passes the screen it opened from.
		Screen screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
		Minecraft.getInstance().setScreen(screen);
		return screen;
	}

	private static void runCommands(String[] commands) {
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
		CommandSourceStack source = new CommandSourceStack();
		for (String command : commands) {
			try {
				dispatcher.execute(command, source);
				System.out.println("/" + command + " -> " + source.messages.get(source.messages.size() - 1));
			} catch (CommandSyntaxException e) {
				System.out.println("/" + command + " -> error: " + e.getMessage());
			}
		}
	}

	public static void main(String[] args) throws IllegalAccessException {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.gameDirectory = new File("run");
		start();
		for (int tick = 1; tick <= 100; tick++) {
			if (tick == 85) {
				minecraft.player.health = 14;
			}
			tick();
			if (tick == 1) {
				runCommands(args);
			}
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(427, 240);
			String layers = frame(graphics);
			if (tick % 10 == 0) {
				System.out.println("tick " + tick + ":" + layers);
				graphics.drawn.forEach(text -> System.out.printf(Locale.ROOT, "  \"%s\" at %.0f,%.0f%n", text.text(), text.x(), text.y()));
			}
		}
		Screen screen = openSettings();
		System.out.println(screen.title.getString() + " (" + screen.width + "x" + screen.height + "):");
		for (AbstractWidget widget : screen.renderables) {
			System.out.printf("  %s \"%s\" at %d,%d%s%n", widget.getClass().getSimpleName(), widget.getMessage().getString(), widget.x, widget.y, widget.active ? "" : " (off)");
		}
	}
}
