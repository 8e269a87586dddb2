// Stand-in for a pipeline stage output.
package app.pipeline

interface StageOutput
