-- The bundled Hanzi dataset, loaded once when the database file is first created (IndexedProvider).
-- Facts (decomposition, etymology, variants, simplification) are standard; the mnemonic stories are written for this project.
-- 的 is left out on purpose, so that a character without data shows the empty paths.

INSERT INTO hanzi VALUES
  ('你', 20320, '⿰亻尔', 'pictophonetic', '亻 person gives the meaning, 尔 (ěr, the old word for you) the sound', '亻', '尔', 'project', 'hanzi-你'),
  ('好', 22909, '⿰女子', 'ideographic', 'A woman 女 with her child 子: good', NULL, NULL, 'project', 'hanzi-好'),
  ('学', 23398, '⿳⺍冖子', 'pictophonetic', '子 child gives the meaning; the top is the sound part 𦥯 (xué), reduced to ⺍ over 冖', '子', '𦥯', 'project', 'hanzi-学'),
  ('习', 20064, NULL, 'ideographic', 'From 習, wings 羽 over 白: a young bird flapping its wings again and again', NULL, NULL, 'project', 'hanzi-习'),
  ('妈', 22920, '⿰女马', 'pictophonetic', '女 woman gives the meaning, 马 (mǎ) the sound', '女', '马', 'project', 'hanzi-妈'),
  ('马', 39532, NULL, 'pictographic', 'A horse: head and mane, body, legs and tail', NULL, NULL, 'project', 'hanzi-马'),
  ('爱', 29233, '⿳爫冖友', NULL, 'Simplified from 愛; its heart 心 and foot 夊 gave way to 友 friend', NULL, NULL, 'project', 'hanzi-爱');

INSERT INTO greedy_composition VALUES
  ('你', '["亻", "尔"]', 1, '尔'),
  ('好', '["女", "子"]', 0, NULL),
  ('学', '["⺍", "冖", "子"]', 1, '𦥯'),
  ('妈', '["女", "马"]', 1, '马');

INSERT INTO variant VALUES
  ('学', '學', 'traditional', 'zh-Hant', 1, 0, 'project', 'variant-学-學'),
  ('學', '学', 'simplified', 'zh-Hans', 1, 0, 'project', 'variant-學-学'),
  ('习', '習', 'traditional', 'zh-Hant', 1, 0, 'project', 'variant-习-習'),
  ('習', '习', 'simplified', 'zh-Hans', 1, 0, 'project', 'variant-習-习'),
  ('妈', '媽', 'traditional', 'zh-Hant', 1, 0, 'project', 'variant-妈-媽'),
  ('媽', '妈', 'simplified', 'zh-Hans', 1, 0, 'project', 'variant-媽-妈'),
  ('马', '馬', 'traditional', 'zh-Hant', 1, 0, 'project', 'variant-马-馬'),
  ('馬', '马', 'simplified', 'zh-Hans', 1, 0, 'project', 'variant-馬-马'),
  ('爱', '愛', 'traditional', 'zh-Hant', 1, 0, 'project', 'variant-爱-愛'),
  ('愛', '爱', 'simplified', 'zh-Hans', 1, 0, 'project', 'variant-愛-爱'),
  ('发', '發', 'traditional', 'zh-Hant', 0, 1, 'project', 'variant-发-發'),
  ('发', '髮', 'traditional', 'zh-Hant', 0, 1, 'project', 'variant-发-髮');

INSERT INTO simplification VALUES
  ('学', '学', '學', 'component simplified', 'The top of 學, 臼 around 爻, is written as three short strokes ⺍; 冖 and the child 子 stay.', '["臼", "爻"]', 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-学'),
  ('习', '习', '習', 'part kept', 'Only one 习 of the two wings in 羽 is kept, and 白 below is dropped.', '["羽", "白"]', 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-习'),
  ('妈', '妈', '媽', 'component simplified', 'The sound part 馬 is written 马, as in every character that contains it.', '["馬"]', 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-妈'),
  ('马', '马', '馬', 'cursive form', 'The cursive shape of 馬 in three strokes; the four dots of the legs become one stroke.', NULL, 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-马'),
  ('爱', '爱', '愛', 'component replaced', 'The heart 心 and the foot 夊 of 愛 are replaced by 友 (friend).', '["心", "夊"]', 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-爱'),
  ('发', '发', '發', 'merged', '发 stands for two traditional characters: 發 (to send out, fā) and 髮 (hair, fà).', NULL, 'General List of Simplified Chinese Characters', 1.0, 'project', 'simplification-发');

INSERT INTO mnemonic VALUES
  (NULL, '你', 'A person 亻 stands beside 尔 and points: "You!"', 'en', 4.5, 0.9, 1, 'project', 'mnemonic-1', 'AnkiEntertainer project', 'project-original', 'ff7f326ea62f28101df62460dbc39d0c22f53029bd43b01a636c10db7e7fe56a'),
  (NULL, '你', '尔 was the old word for "you"; give it a person 亻 and it is the everyday 你.', 'en', 3.0, 0.6, 1, 'project', 'mnemonic-2', 'AnkiEntertainer project', 'project-original', '06a4625408d4f28fca352940efd4aa8a24bf591ac4d9f0796b93590b9e244669'),
  (NULL, '好', 'A woman 女 holding her child 子: all is good.', 'en', 4.8, 0.96, 1, 'project', 'mnemonic-3', 'AnkiEntertainer project', 'project-original', '6a39c65e2533d38c18d11c24952cd63cc3d32cb955511371924e25b1d533c637'),
  (NULL, '学', 'A child 子 under a roof 冖, three sparks ⺍ of ideas above: learning.', 'en', 4.2, 0.84, 1, 'project', 'mnemonic-4', 'AnkiEntertainer project', 'project-original', '9dfa18e9c26e5cd27db19e634910fc740d70a2b9c9545a16e553b548d4a2027a'),
  (NULL, '习', '习 is one wing taken from 羽: a young bird practising until it can fly.', 'en', 4.0, 0.8, 1, 'project', 'mnemonic-5', 'AnkiEntertainer project', 'project-original', 'ec24242c0090206c548aba22091b63ecdf7e3fda0dfdbdddaad8ac661a0ebeed'),
  (NULL, '妈', 'Mum 女 rides her horse 马 (mǎ) home: mā!', 'en', 4.5, 0.9, 1, 'project', 'mnemonic-6', 'AnkiEntertainer project', 'project-original', 'f72ed7a85f3cea34c510a2d86f1bebed4d95684c2026b718ebbb2c5b371afb76'),
  (NULL, '马', 'Three quick strokes: the horse''s head, its back, and a hoof kicking out.', 'en', 3.5, 0.7, 1, 'project', 'mnemonic-7', 'AnkiEntertainer project', 'project-original', '2cfa067990cae7621b07ad025dc2bcc67ca01a04a3939c5d275af2cee687d947'),
  (NULL, '爱', 'A hand 爫 reaches under the roof 冖 to a friend 友: love.', 'en', 4.5, 0.9, 1, 'project', 'mnemonic-8', 'AnkiEntertainer project', 'project-original', 'd92d82c761af7d2b35a6aa224c09eed6d11207207dc7c3a3624072ff374ffe9c');

INSERT INTO dataset_metadata VALUES
  (1, 2, 'hanzi-seed 1.0', '2026-12-15T23:20:36Z', '{"project": "1.0"}', '{}', '{"hanzi": 7, "greedy_composition": 4, "variant": 12, "simplification": 6, "mnemonic": 8}', '["project-original"]', '88fe5d72089d1345ccb40e01dfaab875');
