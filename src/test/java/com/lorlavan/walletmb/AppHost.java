package com.lorlavan.walletmb;

import org.junit.Test;

/** The README's start command: the app from its launcher, each screen it opens printed. */
public class AppHost extends Host {
  @Test
  public void start() throws Exception {
    follow(launcher());
  }
}
