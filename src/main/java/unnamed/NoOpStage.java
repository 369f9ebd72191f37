/*
 * PipelineStage whose run only advances the writer and ignores all other arguments; a shared
 * instance is built with (0, 0, 3).
 */
package unnamed;

public final class NoOpStage extends PipelineStage {
   public static final NoOpStage instance = new NoOpStage(0, 0, 3);

   public NoOpStage(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void run(StageArgs args, StageTarget target, StageWriter writer, StageTracker tracker, StageContext context) {
      writer.advance();
   }
}
