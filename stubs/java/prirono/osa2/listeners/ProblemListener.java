// Stand-in for the streaming SDK's problem listener: told when a stream cannot be played.
package prirono.osa2.listeners;

import prirono.osa2.Problem;

public interface ProblemListener {
    void gotProblem(Problem problem);
}
