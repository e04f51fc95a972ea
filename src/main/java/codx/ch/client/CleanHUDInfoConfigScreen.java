/*
 * Builds a paged settings table in which each column is one PlayerInfoHudItem, with rows for its
 * name, an on/off cycle, a corner cycle and a reset button. Below the table sit page navigation,
 * bulk on/off buttons, a text-size cycle and an Apply button. The cycle widgets do nothing when
 * clicked. Their values live only in the widgets listed in visibleColumns and in textScaleCycle
 * until saveVisibleColumnsToConfig copies them into HudClientState.CONFIG. Every button, and
 * onSave, runs that copy before changing the page, resetting or rebuilding, so edits on the
 * current page survive rebuildWidgets. pageStartIndex persists across rebuilds and is re-clamped
 * on each build.
 */
package codx.ch.client;

import codx.codxlib.api.ui.CodxConfigScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class CleanHUDInfoConfigScreen extends CodxConfigScreen {
	private static final int LABEL_COL_WIDTH = 132;
	private static final int COL_WIDTH = 120;
	private static final int COL_GAP = 8;
	private static final int TOP_MARGIN = 42;
	private static final int ROW_GAP = 30;
	private static final int CONTROL_HEIGHT = 20;
	/**
	 * Choices the text-size cycle steps through, shown as multipliers such as "1.25x".
	 */
	private static final List<Double> TEXT_SCALE_VALUES = List.of(0.25D, 0.5D, 0.75D, 1.0D, 1.25D, 1.5D, 1.75D, 2.0D);

	/**
	 * Holds only the widgets of columns on the current page, so saving writes back only the items
	 * that are on screen.
	 */
	private final List<ColumnWidgets> visibleColumns = new ArrayList<>();
	/**
	 * Built once per screen instance, one entry per PlayerInfoHudItem in enum order.
	 */
	private final List<Scope> displayScopes = buildDisplayScopes();
	private CycleButton<Double> textScaleCycle;
	/**
	 * Index in displayScopes of the leftmost shown column; kept across rebuildWidgets so a rebuild
	 * stays on the same page.
	 */
	private int pageStartIndex = 0;

	public CleanHUDInfoConfigScreen(Screen parent) {
		super(parent, Component.literal("CleanHUD Info HUD Settings"));
	}

	@Override
	protected void addContents() {
		// Cleared first because rebuildWidgets calls this again, and stale widgets from the
		// previous build must not be saved.
		this.visibleColumns.clear();

		int left = 18;
		int top = TOP_MARGIN;
		int tableLeft = left + LABEL_COL_WIDTH;
		int availableWidth = this.width - tableLeft - 18;
		// Columns that fit beside the label column, at least one. For example, width 480 gives
		// tableLeft 150, available 312, and 312 / 128 = 2 columns. A narrow window gives a zero or
		// negative quotient, which becomes 1.
		int colsPerPage = Math.max(1, availableWidth / (COL_WIDTH + COL_GAP));
		int totalCols = this.displayScopes.size();
		// The last page is right-aligned so it is always full. With 10 items and 2 columns,
		// maxPageStart is 8. Clamping handles a window that grew wider since the last build.
		int maxPageStart = Math.max(0, totalCols - colsPerPage);
		if (this.pageStartIndex > maxPageStart) {
			this.pageStartIndex = maxPageStart;
		}

		addRowLabel(Component.literal("Info Item"), left, top);
		addRowLabel(Component.literal("Enabled"), left, top + ROW_GAP);
		addRowLabel(Component.literal("Corner"), left, top + ROW_GAP * 2);
		addRowLabel(Component.literal("Reset"), left, top + ROW_GAP * 3);

		int endExclusive = Math.min(totalCols, this.pageStartIndex + colsPerPage);
		for (int idx = this.pageStartIndex; idx < endExclusive; idx++) {
			Scope scope = this.displayScopes.get(idx);
			int col = idx - this.pageStartIndex;
			int x = tableLeft + (col * (COL_WIDTH + COL_GAP));
			addColumn(scope, x, top);
		}

		int bottomY = top + (ROW_GAP * 4) + 6;
		int navY = bottomY + 2;
		int buttonY = bottomY + 30;
		Button prev = addRenderableWidget(Button.builder(Component.literal("< Prev"), button -> {
			saveVisibleColumnsToConfig();
			// Saves first so this page's edits are not lost when the widgets are recreated.
			this.pageStartIndex = Math.max(0, this.pageStartIndex - colsPerPage);
			this.rebuildWidgets();
		}).bounds(left, navY, 74, CONTROL_HEIGHT).build());
		prev.active = this.pageStartIndex > 0;

		Button next = addRenderableWidget(Button.builder(Component.literal("Next >"), button -> {
			saveVisibleColumnsToConfig();
			// Capped at maxPageStart, so the last page can overlap the previous one. With 5 items
			// and 2 columns, pages start at 0, 2 and then 3.
			this.pageStartIndex = Math.min(maxPageStart, this.pageStartIndex + colsPerPage);
			this.rebuildWidgets();
		}).bounds(left + 82, navY, 74, CONTROL_HEIGHT).build());
		next.active = endExclusive < totalCols;

		addRenderableWidget(Button.builder(Component.literal("All ON"), button -> {
			saveVisibleColumnsToConfig();
			// Saving first keeps corner edits on this page. setAllEnabled then overrides enabled
			// for every item, including off-page ones. The rebuild makes the cycles show the new
			// state.
			setAllEnabled(true);
			HudClientState.save();
			this.rebuildWidgets();
		}).bounds(left + 164, navY, 74, CONTROL_HEIGHT).build());

		addRenderableWidget(Button.builder(Component.literal("All OFF"), button -> {
			saveVisibleColumnsToConfig();
			setAllEnabled(false);
			HudClientState.save();
			this.rebuildWidgets();
		}).bounds(left + 246, navY, 74, CONTROL_HEIGHT).build());

		addRenderableWidget(new StringWidget(left + 328, navY + 6, 80, CONTROL_HEIGHT, Component.literal("Text Size"), this.font));
		// Starts at the config's clamped scale. Its value is only read when saving.
		this.textScaleCycle = addRenderableWidget(ChWidgets.cycle(
			value -> Component.literal(String.format(Locale.ROOT, "%.2fx", value)),
			HudClientState.CONFIG.clampedInfoTextScale(),
			TEXT_SCALE_VALUES
		).create(
			left + 404,
			navY,
			86,
			CONTROL_HEIGHT,
			Component.literal(""),
			(b, v) -> {
			}
		));

		// At most 260 wide, shrinking to leave 18 px on each side on narrow screens.
		int applyWidth = Math.min(260, this.width - 36);
		int applyX = (this.width - applyWidth) / 2;
		addRenderableWidget(Button.builder(Component.literal("Apply"), button -> {
			saveVisibleColumnsToConfig();
			HudClientState.save();
		}).bounds(applyX, buttonY, applyWidth, CONTROL_HEIGHT).build());
	}

	@Override
	protected void onSave() {
		// Copies widget values into the config, then persists them.
		saveVisibleColumnsToConfig();
		HudClientState.save();
	}

	private void addRowLabel(Component text, int x, int y) {
		addRenderableWidget(new StringWidget(x + 2, y + 6, LABEL_COL_WIDTH - 6, CONTROL_HEIGHT, text, this.font));
	}

	private void addColumn(Scope scope, int x, int top) {
		// Supplies the initial widget values for this column.
		HudFadeConfig.InfoSettings settings = settingsFor(scope);

		addRenderableWidget(new StringWidget(x + 2, top + 6, COL_WIDTH - 4, CONTROL_HEIGHT, Component.literal(scope.label), this.font));

		// The empty callback is deliberate: the value is read later by saveVisibleColumnsToConfig.
		CycleButton<Boolean> enabled = addRenderableWidget(ChWidgets.onOff(settings.enabled)
			.create(
				x,
				top + ROW_GAP,
				COL_WIDTH,
				CONTROL_HEIGHT,
				Component.literal(""),
				(b, v) -> {
				}
			));

		CycleButton<HudCorner> corner = addRenderableWidget(ChWidgets.cycle(value -> Component.literal(value.commandName().toUpperCase()), settings.corner, List.of(HudCorner.values()))
			.create(
				x,
				top + ROW_GAP * 2,
				COL_WIDTH,
				CONTROL_HEIGHT,
				Component.literal(""),
				(b, v) -> {
				}
			));

		addRenderableWidget(Button.builder(Component.literal("Reset"), button -> {
			saveVisibleColumnsToConfig();
			// The save must come before the reset. Saving afterwards would write this column's old
			// widget values back over the defaults.
			HudClientState.CONFIG.resetInfo(scope.item);
			this.rebuildWidgets();
		}).bounds(x, top + ROW_GAP * 3, COL_WIDTH, CONTROL_HEIGHT).build());

		this.visibleColumns.add(new ColumnWidgets(scope, enabled, corner));
	}

	private HudFadeConfig.InfoSettings settingsFor(Scope scope) {
		return HudClientState.CONFIG.getInfo(scope.item);
	}

	/**
	 * Writes enabled and corner for each on-page column into the shared config; items on other
	 * pages keep their stored values.
	 */
	private void saveVisibleColumnsToConfig() {
		for (ColumnWidgets column : this.visibleColumns) {
			HudFadeConfig.InfoSettings settings = settingsFor(column.scope);
			settings.enabled = column.enabledCycle.getValue();
			settings.corner = column.cornerCycle.getValue();
		}
		// Null before addContents has created the cycle.
		if (this.textScaleCycle != null) {
			HudClientState.CONFIG.infoTextScale = HudFadeConfig.clampInfoTextScale(this.textScaleCycle.getValue());
		}
	}

	/**
	 * Changes the config only. The caller must save and rebuild.
	 */
	private void setAllEnabled(boolean enabled) {
		for (PlayerInfoHudItem item : PlayerInfoHudItem.values()) {
			HudClientState.CONFIG.getInfo(item).enabled = enabled;
		}
	}

	private static List<Scope> buildDisplayScopes() {
		List<Scope> scopes = new ArrayList<>();
		for (PlayerInfoHudItem item : PlayerInfoHudItem.values()) {
			scopes.add(new Scope(item, item.commandName()));
		}
		return scopes;
	}

	private static final class Scope {
		private final PlayerInfoHudItem item;
		private final String label;

		Scope(PlayerInfoHudItem item, String label) {
			this.item = item;
			this.label = label;
		}
	}

	private static final class ColumnWidgets {
		private final Scope scope;
		private final CycleButton<Boolean> enabledCycle;
		private final CycleButton<HudCorner> cornerCycle;

		private ColumnWidgets(Scope scope, CycleButton<Boolean> enabledCycle, CycleButton<HudCorner> cornerCycle) {
			this.scope = scope;
			this.enabledCycle = enabledCycle;
			this.cornerCycle = cornerCycle;
		}
	}
}
