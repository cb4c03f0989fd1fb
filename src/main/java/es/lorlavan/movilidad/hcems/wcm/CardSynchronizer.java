/*
 * Has no fields or methods of its own; other classes only store references to it.
 */
package es.lorlavan.movilidad.hcems.wcm;

public class CardSynchronizer
{
  static
  {
    CardSynchronizer.class.getName();
  }
}
