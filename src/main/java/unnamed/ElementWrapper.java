/*
 * RecordOwner whose value is always read live from source.value. Equality is by identity alone,
 * while the hash follows the current source value.
 */
package unnamed;

public final class ElementWrapper extends RecordOwner {
   public final SnapshotHolder source;

   public ElementWrapper(SnapshotHolder source) {
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other == this) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final SnapshotRecord getValue() {
      return this.source.value;
   }

   @Override
   public final int hashCode() {
      // The hash changes whenever source.value is replaced.
      return this.source.value.hashCode();
   }

   /**
    * Nothing is stored; a value that is not a SnapshotRecordImpl throws ClassCastException.
    */
   @Override
   public final void setValue(SnapshotRecord value) {
      // only checks the record type
      SnapshotRecordImpl record = (SnapshotRecordImpl)value;
   }
}
