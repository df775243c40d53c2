package uz.shift.colorpicker;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int colors = 0x7f0400ad;
		public static final int orientation = 0x7f0401d6;
		public static final int selectedColorIndex = 0x7f0401fd;
	}

	public static final class id {
		private id() {
		}

		public static final int horizontal = 0x7f0a00af;
		public static final int vertical = 0x7f0a0173;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a LineColorPicker. 
		 */
		public static final int[] LineColorPicker = { 0x7f0400ad, 0x7f0401d6,
				0x7f0401fd };
		public static final int LineColorPicker_colors = 0;
		public static final int LineColorPicker_orientation = 1;
		public static final int LineColorPicker_selectedColorIndex = 2;

		private styleable() {
		}
	}
}
