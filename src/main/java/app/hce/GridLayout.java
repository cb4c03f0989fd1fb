/*
 * Copies the column count, row count and paddings of an Element, and wraps each of its CellSpec
 * entries in a GridCell, keeping the Element's cell order.
 */
package app.hce;

import java.util.ArrayList;

public final class GridLayout {
   ArrayList<GridCell> cells = new ArrayList<>();
   int columns;
   int paddingX;
   int paddingY;
   int rows;

   public GridLayout(Element element) {
      this.columns = element.getColumns();
      this.rows = element.getRows();
      this.paddingX = element.getPaddingX();
      this.paddingY = element.getPaddingY();
      ArrayList<CellSpec> cellSpecs = element.getCells();
      int size = cellSpecs.size();

      for(int i = 0; i < size; i++) {
         CellSpec cellSpec = cellSpecs.get(i);
         this.cells.add(new GridCell(cellSpec));
      }

   }

   /**
    * Holds values copied from a CellSpec when the cell is built, together with the spec itself and
    * its labelSpec. Later changes to the spec's int fields are not seen here.
    */
   static final class GridCell {
      CellSpec labelSpec;
      CellSpec spec;
      int start;
      int weight;
      int size;

      public GridCell(CellSpec spec) {
         this.spec = spec;
         this.labelSpec = spec.labelSpec;
         this.start = spec.getStart();
         this.size = spec.size;
         this.weight = spec.weight;
      }
   }
}
