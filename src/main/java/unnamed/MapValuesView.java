/*
 * Collection view over the values of a backing map, chosen by kind: 0 means a LinkedHashMapImpl
 * and any other value a HashMapImpl. Reads, size, clear and removals go straight to the map, so
 * changes show up in both directions. Adding throws UnsupportedOperationException, except that for
 * non-zero kinds addAll of an empty collection returns false.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, CollectionMarker {
   public final int kind;
   public final Object source;

   public MapValuesView(int kind, Object source) {
      this.kind = kind;
      super();
      this.source = source;
   }

   @Override
   public final boolean add(Object element) {
      // Both branches reject the element, since a value cannot be added without a key.
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean addAll(Collection elements) {
      switch(this.kind) {
      case 0:
         // Fails on a null argument before rejecting the call.
         elements.getClass();
         throw new UnsupportedOperationException();
      default:
         // AbstractCollection.addAll calls add for each element, so any non-empty collection
         // throws here.
         return super.addAll(elements);
      }
   }

   @Override
   public final void clear() {
      switch(this.kind) {
      case 0:
         ((LinkedHashMapImpl)this.source).clear();
         return;
      default:
         ((HashMapImpl)this.source).clear();
      }
   }

   @Override
   public final boolean contains(Object element) {
      switch(this.kind) {
      case 0:
         // Membership is a containsValue scan of the map.
         return ((LinkedHashMapImpl)this.source).containsValue(element);
      default:
         return ((HashMapImpl)this.source).containsValue(element);
      }
   }

   @Override
   public boolean isEmpty() {
      switch(this.kind) {
      case 0:
         return ((LinkedHashMapImpl)this.source).isEmpty();
      default:
         // AbstractCollection.isEmpty is based on size(), which reads the map's size.
         return super.isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
      case 0:
         LinkedHashMapImpl map = (LinkedHashMapImpl)this.source;
         map.getClass();
         return new KeyIterator(map, 2);
      default:
         HashMapImpl hashMap = (HashMapImpl)this.source;
         // Fills all eight path slots with NodeIteratorImpl(2) before building the EntryIterator.
         NodeIterator[] path = new NodeIterator[8];
         int index = 0;

         while(true) {
            if(index >= 8) {
               return new EntryIterator(hashMap, path);
            }

            path[index] = new NodeIteratorImpl(2);
            ++index;
         }
      }
   }

   @Override
   public boolean remove(Object element) {
      switch(this.kind) {
      case 0:
         LinkedHashMapImpl map = (LinkedHashMapImpl)this.source;
         // The map is checked as modifiable before any lookup.
         map.checkModifiable();
         int position = map.indexOfValue(element);
         if(position < 0) {
            return false;
         }

         // Removes one entry holding the value, together with its key.
         map.removeAt(position);
         return true;
      default:
         // AbstractCollection.remove finds the element and removes it through the view's iterator.
         return super.remove(element);
      }
   }

   @Override
   public boolean removeAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((LinkedHashMapImpl)this.source).checkModifiable();
         // After the modifiability check, removal runs element by element through the iterator.
         return super.removeAll(elements);
      default:
         return super.removeAll(elements);
      }
   }

   @Override
   public boolean retainAll(Collection elements) {
      switch(this.kind) {
      case 0:
         elements.getClass();
         ((LinkedHashMapImpl)this.source).checkModifiable();
         return super.retainAll(elements);
      default:
         return super.retainAll(elements);
      }
   }

   @Override
   public final int size() {
      switch(this.kind) {
      case 0:
         // Reads the map's size field directly.
         return ((LinkedHashMapImpl)this.source).size;
      default:
         return ((HashMapImpl)this.source).size;
      }
   }
}
