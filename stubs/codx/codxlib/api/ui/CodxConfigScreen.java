// Stand-in for CodxLib's settings screen base: adds the subclass's contents and a Done button that saves and goes back.
package codx.codxlib.api.ui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class CodxConfigScreen extends Screen {
	protected final Screen parent;

	protected CodxConfigScreen(Screen parent, Component title) { super(title); this.parent = parent; }
	protected abstract void addContents();
	protected abstract void onSave();

	@Override
	protected void init() {
		addContents();
		addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
			onSave();
			Minecraft.getInstance().setScreen(parent);
		}).bounds(this.width / 2 - 100, this.height - 28, 200, 20).build());
	}
}
