package com.torravan;

public final class R {
  private R() {
    // No instances
  }
}
