/*
 * Lazily created process-wide holder of a single-permit semaphore, so that code sharing it runs
 * one holder at a time.
 */
package es.lorlavan.movilidad.hcems.wcm;

import java.util.concurrent.Semaphore;

public final class SemaphoreSingleton
{
  private static SemaphoreSingleton instance;
  public final Semaphore semaphore = new Semaphore(1);
  
  private SemaphoreSingleton() {}
  
  public static SemaphoreSingleton getInstance()
  {
    if (instance == null) {
      instance = new SemaphoreSingleton();
    }
    return instance;
  }
}
