// Stand-in for Minecraft's item render state, the mixin's target.
package net.minecraft.client.renderer.state.gui;

public class GuiItemRenderState {
}
