package controllers;

/** Stand-in for WorkManager's listener of a constraint tracker. */
public class ConstraintListener {}
