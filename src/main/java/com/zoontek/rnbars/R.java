package com.zoontek.rnbars;

public final class R {
  private R() {
    // No instances
  }

  public static final class style {
    private style() {
      // No instances
    }

    public static int Base_v21_Theme_EdgeToEdge = 2131886367;

    public static int Base_v23_Theme_EdgeToEdge = 2131886370;

    public static int Base_v27_Theme_EdgeToEdge = 2131886371;

    public static int Base_v29_Theme_EdgeToEdge = 2131886374;

    public static int Theme_EdgeToEdge = 2131886649;
  }
}
