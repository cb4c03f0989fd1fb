package app.hce;

import java.util.ArrayList;

/** Element that holds and lays out a list of child elements.
*/
public class ContainerNode extends Element
{
	/** All the children contained in this element.
	 */
	protected ArrayList<Element>children = new ArrayList<Element>();

	@Override
	public void reset()
	{
		children.clear();
		super.reset();
	}

	/** Adds a new child to the list of elements contained.
	 * If the child has another parent, it is detached before being added.
	 * @param element Child to add.
	 */
	public final void addChild (Element element)
	{
		// Re-adding a child already in this container moves it to the end. The add makes a second
		// entry, removeChild drops the first one, and parent is set back below. The old parent
		// must be a ContainerNode.
		children.add(element);
		if (element.parent != null)
		{
			((ContainerNode)element.parent).removeChild(element);
		}
		// This must follow removeChild, which sets parent to null.
		element.parent = this;
	}
	
	/** Removes a child from the list of elements contained.
	 * @param element Element to remove.
	 */
	public final void removeChild(Element element)
	{
		children.remove(element);
		element.parent = null;
	}

	@Override
	public final void setSize(int width,int height)
	{
		super.setSize(width,height);
		int i;
		for (i = 0; i< children.size(); i++)
		{
			// Children get the container's full size here. In layout() they get only the available
			// size.
			children.get(i).setSize(getWidth(), getHeight());
		}
	}

	@Override
	public final void layout()
	{
		super.layout();
		int i;
		if (children == null)
		{
			return;
		}
		for(i = 0; i < children.size(); i++)
		{
			Element e = children.get(i);
			e.setSize(getAvailableWidth(), getAvailableHeight());
			if (!(e instanceof NonLayoutElement))//En el caso de ser NonLayoutElement no se deben lanzar los calculos de layout.
				e.layout();
		}
	}

	/** Lays out this container and then, recursively, every nested container.
	 */
	public void layoutAll()
	{
		layout();
		int i;
		// layoutAll recurses into any ContainerNode child, even one that layout() skipped as a
		// NonLayoutElement.
		if (children == null)
		{
			return;
		}
		for(i = 0; i < children.size(); i++)
		{
			Element e = children.get(i);
			
			if(e instanceof ContainerNode)
			((ContainerNode)e).layoutAll();
		}	
	}
	
	/** Paints all the elements contained in this container.
	 */
	@Override
	public final void paint(Painter canvas)
	{
		// Children are painted after the container, in list order.
		super.paint(canvas);

		int i;
		for (i = 0; i < children.size(); i++)
		{
			children.get(i).paint(canvas);
		}
	}
	
	/** 
	 * Only clears the list of elements. Full clearing is done at reset(). 
	 */
	public final void clearChildren()
	{
		// The removed children keep their parent reference.
		children.clear();
	}
	

}
