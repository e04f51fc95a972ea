/*
 * Registers the client command tree cleanhud info <item> on|off|corner <corner> on NeoForge's
 * event bus, with one branch per PlayerInfoHudItem. Each leaf edits that item's settings in the
 * shared HudClientState config, saves the whole file and sends the change back to the command
 * source. register must run before RegisterClientCommandsEvent is posted, or the listener misses
 * it.
 */
package codx.ch.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class CleanHUDCommands {
	private CleanHUDCommands() {
	}

	public static void register() {
		NeoForge.EVENT_BUS.addListener(CleanHUDCommands::onRegisterCommands);
	}

	private static void onRegisterCommands(RegisterClientCommandsEvent event) {
		// One info node collects a child per item and is attached to the root only after the loop.
		LiteralArgumentBuilder<CommandSourceStack> info = Commands.literal("info");
		for (PlayerInfoHudItem item : PlayerInfoHudItem.values()) {
			// A fresh corner node is built per item because each leaf's lambda captures that item.
			LiteralArgumentBuilder<CommandSourceStack> corner = Commands.literal("corner");
			for (HudCorner value : HudCorner.values()) {
				// Example: COORDS with BOTTOM_RIGHT gives cleanhud info coords corner
				// bottom_right, which answers CleanHUD: coords -> bottom_right.
				corner.then(Commands.literal(value.commandName())
					.executes(context -> change(context, item, settings -> settings.corner = value, "-> " + value.commandName())));
			}
			info.then(Commands.literal(item.commandName())
				.then(Commands.literal("on").executes(context -> change(context, item, settings -> settings.enabled = true, "on")))
				.then(Commands.literal("off").executes(context -> change(context, item, settings -> settings.enabled = false, "off")))
				.then(corner));
		}
		event.getDispatcher().register(Commands.literal("cleanhud").then(info));
	}

	/**
	 * Edits the live settings object that getInfo returns, creating defaults if absent, then
	 * writes the whole config. A failed write throws UncheckedIOException after the in-memory edit
	 * has already happened. The command's result is 1.
	 */
	private static int change(CommandContext<CommandSourceStack> context, PlayerInfoHudItem item, Consumer<HudFadeConfig.InfoSettings> edit, String result) {
		edit.accept(HudClientState.CONFIG.getInfo(item));
		HudClientState.save();
		context.getSource().sendSuccess(() -> Component.literal("CleanHUD: " + item.commandName() + " " + result), false);
		return 1;
	}
}
