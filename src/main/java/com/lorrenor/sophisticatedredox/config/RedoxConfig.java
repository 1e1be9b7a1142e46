/*
 * Declares the server config: filter slot counts and row widths for the basic and advanced
 * upgrades, a debug-logging switch, and three step-count limits for advanced upgrades. The spec is
 * built once during static initialisation from the entries that Server defines. The getters return
 * hard-coded values equal to the declared defaults while the spec is not loaded, so callers can
 * query them before the config arrives.
 */
package com.lorrenor.sophisticatedredox.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilteredUpgradeConfig;

public final class RedoxConfig {
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final Server SERVER = new Server(BUILDER);
	/**
	 * Must come after SERVER is created, since build() only includes the entries defined on the
	 * builder before it runs.
	 */
	public static final ModConfigSpec SPEC = BUILDER.build();

	private RedoxConfig() {
	}

	public static final class Server {
		public final FilteredUpgradeConfig redoxUpgrade;
		public final FilteredUpgradeConfig advancedRedoxUpgrade;

		public final ModConfigSpec.BooleanValue debugLogging;
		public final ModConfigSpec.IntValue defaultSteps;
		public final ModConfigSpec.IntValue maxSteps;
		public final ModConfigSpec.IntValue maxStepsWithDewax;

		private Server(ModConfigSpec.Builder builder) {
			// The trailing numbers are the default filter slot count and slots per row, the same
			// values the unloaded fallbacks below return.
			this.redoxUpgrade = new FilteredUpgradeConfig(builder, "Redox Upgrade", "redoxUpgrade", 9, 3);
			this.advancedRedoxUpgrade = new FilteredUpgradeConfig(builder, "Advanced Redox Upgrade", "advancedRedoxUpgrade", 16, 4);

			builder.comment("Diagnostics").push("diagnostics");
			this.debugLogging = builder
				.comment("Logs every conversion step of the redox chain (slot, upgrade, items, saturation) to the game log.", "Off by default - only turn this on while investigating why an upgrade does not seem to do anything.")
				.define("debugLogging", false);
			builder.pop();

			builder.comment("Step counts of the advanced upgrades", "A step is one single conversion: one oxidation stage, one reduction stage, or stripping the wax.", "The level button in the upgrade's settings cycles between these values, up to the maximum for that upgrade.")
				.push("steps");
			this.defaultSteps = builder
				.comment("Level a freshly crafted advanced upgrade starts at (Ⅲ by default).")
				.defineInRange("defaultSteps", 3, 1, 4);
			this.maxSteps = builder
				.comment("Upper bound when waxing / dewaxing is not involved (Ⅲ by default).")
				.defineInRange("maxSteps", 3, 1, 4);
			this.maxStepsWithDewax = builder
				.comment("Upper bound for an advanced reduction upgrade with dewaxing allowed (Ⅳ by default:", "one step to strip the wax, then up to three reduction steps).")
				.defineInRange("maxStepsWithDewax", 4, 1, 4);
			builder.pop();
		}

		public int filterSlots(boolean advanced) {
			// Before loading, the basic upgrade gets 9 slots in rows of 3 and the advanced upgrade
			// gets 16 in rows of 4.
			if (!SPEC.isLoaded()) return advanced ? 16 : 9;
			return advanced ? this.advancedRedoxUpgrade.filterSlots.get() : this.redoxUpgrade.filterSlots.get();
		}

		public int filterSlotsInRow(boolean advanced) {
			if (!SPEC.isLoaded()) return advanced ? 4 : 3;
			return advanced ? this.advancedRedoxUpgrade.slotsInRow.get() : this.redoxUpgrade.slotsInRow.get();
		}

		/**
		 * Short-circuits to false before loading, so the unloaded value is never read.
		 */
		public boolean isDebugLogging() {
			return SPEC.isLoaded() && this.debugLogging.get();
		}

		public int defaultSteps() {
			return SPEC.isLoaded() ? this.defaultSteps.get() : 3;
		}

		public int maxSteps() {
			return SPEC.isLoaded() ? this.maxSteps.get() : 3;
		}

		public int maxStepsWithDewax() {
			return SPEC.isLoaded() ? this.maxStepsWithDewax.get() : 4;
		}
	}
}
