package tasks;

/** Stand-in for Play services' Task, as handed to a completion listener. */
public interface TaskHandle {}
