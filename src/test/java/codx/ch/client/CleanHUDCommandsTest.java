/*
 * Checks the cleanhud info commands end to end. The test posts the registration event into a fresh
 * dispatcher and runs commands against a source that records feedback. It then reloads the
 * settings file to confirm the edits were saved. The game directory is a JUnit temporary folder,
 * so each run starts without a config file.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.ExampleHost;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CleanHUDCommandsTest {
	@Test
	void infoCommandsChangeSaveAndAnswer(@TempDir File gameDirectory) throws CommandSyntaxException {
		ExampleHost.start();
		// The game directory is pointed at the temporary folder before init, so init loads
		// defaults and save writes there.
		Minecraft.getInstance().gameDirectory = gameDirectory;
		HudClientState.init();
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		// The dispatcher stays empty until this event reaches a listener that adds the commands.
		NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
		CommandSourceStack source = new CommandSourceStack();

		dispatcher.execute("cleanhud info coords corner bottom_right", source);
		dispatcher.execute("cleanhud info coords on", source);
		// An unknown item name and a corner word with no value both fail to parse, and neither
		// adds a message.
		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("cleanhud info compass on", source));
		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("cleanhud info coords corner", source));

		// Only the two successful commands answered, in the order they ran.
		assertEquals(List.of("CleanHUD: coords -> bottom_right", "CleanHUD: coords on"), source.messages);
		// Reloading from disk shows that both edits were saved, not only held in memory.
		HudClientState.init();
		assertTrue(HudClientState.CONFIG.getInfo(PlayerInfoHudItem.COORDS).enabled);
		assertEquals(HudCorner.BOTTOM_RIGHT, HudClientState.CONFIG.getInfo(PlayerInfoHudItem.COORDS).corner);
	}
}
