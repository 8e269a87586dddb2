// Stand-in for a pipeline stage.
package app.pipeline

interface Stage
