// Stands in for Compose runtime's change-list Operation (declarations only).
package unnamed;

public abstract class PipelineStage {
    public PipelineStage(int first, int second, int third) {
    }

    public abstract void run(StageArgs args, StageTarget target, StageWriter writer, StageTracker tracker, StageContext context);
}
