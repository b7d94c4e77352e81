/*
 * Declares one operation that turns an EvaluationRequest into an EvaluationResult.
 */
package unnamed;

public interface TripleEvaluator {
    EvaluationResult evaluate(EvaluationRequest request);
}
